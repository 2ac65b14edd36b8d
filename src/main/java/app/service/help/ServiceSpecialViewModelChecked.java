package app.service.help;

/**
 * The type Service special view model checked.
 */
public final class ServiceSpecialViewModelChecked implements javax.inject.Provider<String> {
    /**
     * Gets checked view model name.
     *
     * @return the checked view model name
     */
    public static String getCheckedViewModelName() {
        String name = ServiceSpecialViewModelName.getViewModelName();
        // The name goes through Preconditions.checkNotNullFromProvides first; the returned value is that same string.
        dagger.internal.Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return getCheckedViewModelName();
    }
}
