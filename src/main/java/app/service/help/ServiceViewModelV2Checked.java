package app.service.help;

/**
 * The type Service view model V 2 checked.
 */
public final class ServiceViewModelV2Checked implements h.a.a {
    /**
     * Gets checked view model name.
     *
     * @return the checked view model name
     */
    public static String getCheckedViewModelName() {
        String name = ServiceViewModelV2Name.getViewModelName();
        // The name goes through g.b.b.c first; the same string is then returned.
        g.b.b.c(name);
        return name;
    }
}
