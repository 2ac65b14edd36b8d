package app.base;

import framework.core.common.Component;
import framework.core.mvp.api.AppApi;
import framework.core.mvp.view.contract.ViewContract;

/**
 * Declares nothing itself; subclasses must implement all three interfaces.
 */
public abstract class BaseAuthPresenter implements AppApi, ViewContract.Callback, Component {
}
