package app.service.help;

/**
 * The type Service act view model checked.
 */
public final class ServiceActViewModelChecked implements h.a.a {
    /**
     * Gets checked view model name.
     *
     * @return the checked view model name
     */
    public static String getCheckedViewModelName() {
        String name = ServiceActViewModelName.getViewModelName();
        // The name goes through g.b.b.c first; the same string is then returned.
        g.b.b.c(name);
        return name;
    }
}
