package meta.uemapp.common.mvvm.vm;

/**
 * Hilt's key of EmptyViewModel in the view-model map (the class name), as its generated
 * *_HiltModules_KeyModule_ProvideFactory gives it.
 */
public final class EmptyViewModel_HiltModules_KeyModule_ProvideFactory {
    public static String provide() {
        return "meta.uemapp.common.mvvm.vm.EmptyViewModel";
    }
}
