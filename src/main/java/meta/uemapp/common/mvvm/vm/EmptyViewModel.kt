package meta.uemapp.common.mvvm.vm

/**
 * 空的ViewModel
 */
class EmptyViewModel : BaseViewModel()
