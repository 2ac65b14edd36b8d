package app.service.help;

/**
 * The type Service application view model checked.
 */
public final class ServiceApplicationViewModelChecked implements h.a.a {
    /**
     * Gets checked view model name.
     *
     * @return the checked view model name
     */
    public static String getCheckedViewModelName() {
        String name = ServiceApplicationViewModelName.getViewModelName();
        // The name goes through g.b.b.c first; the returned value is that same string.
        g.b.b.c(name);
        return name;
    }
}
