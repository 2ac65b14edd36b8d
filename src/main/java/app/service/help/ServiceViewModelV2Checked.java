package app.service.help;

/**
 * The type Service view model V 2 checked.
 */
public final class ServiceViewModelV2Checked implements javax.inject.Provider<String> {
    /**
     * Gets checked view model name.
     *
     * @return the checked view model name
     */
    public static String getCheckedViewModelName() {
        String name = ServiceViewModelV2Name.getViewModelName();
        // The name goes through Preconditions.checkNotNullFromProvides first; the same string is then returned.
        dagger.internal.Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return getCheckedViewModelName();
    }
}
