/*
 * Hooks the frame base classes call in order: view setup, observers, requests.
 */
package meta.uemapp.common.mvvm.v

import androidx.viewbinding.ViewBinding

interface FrameView<VB : ViewBinding> {

    fun VB.initView()

    /**
     * 创建liveData订阅
     */
    fun initObserve()

    /**
     * 请求网络数据
     */
    fun initRequestData()
}
