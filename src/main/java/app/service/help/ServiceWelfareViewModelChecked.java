package app.service.help;

/**
 * The type Service welfare view model checked.
 */
public final class ServiceWelfareViewModelChecked implements h.a.a {
    /**
     * Gets checked view model name.
     *
     * @return the checked view model name
     */
    public static String getCheckedViewModelName() {
        String name = ServiceWelfareViewModelName.getViewModelName();
        // The name goes through g.b.b.c first; the returned value is that same string.
        g.b.b.c(name);
        return name;
    }
}
