package app.service.help;

/**
 * The type Service view model V 2 name.
 */
public final class ServiceViewModelV2Name {
    /**
     * Gets view model name.
     *
     * @return the view model name
     */
    public static String getViewModelName() {
        // A fixed literal, so every call returns an equal string and never null.
        return "meta.uemapp.gfy.business.service.vm.ServiceViewModelV2";
    }
}
