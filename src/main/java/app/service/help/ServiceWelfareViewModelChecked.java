package app.service.help;

/**
 * The type Service welfare view model checked.
 */
public final class ServiceWelfareViewModelChecked implements javax.inject.Provider<String> {
    /**
     * Gets checked view model name.
     *
     * @return the checked view model name
     */
    public static String getCheckedViewModelName() {
        String name = ServiceWelfareViewModelName.getViewModelName();
        // The name goes through Preconditions.checkNotNullFromProvides first; the returned value is that same string.
        dagger.internal.Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return getCheckedViewModelName();
    }
}
