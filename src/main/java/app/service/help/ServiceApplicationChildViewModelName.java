package app.service.help;

/**
 * The type Service application child view model name.
 */
public final class ServiceApplicationChildViewModelName {
    /**
     * Gets view model name.
     *
     * @return the view model name
     */
    public static String getViewModelName() {
        // A fixed literal, so every call returns an equal string and never null.
        return "meta.uemapp.gfy.business.service.vm.ServiceApplicationChildViewModel";
    }
}
