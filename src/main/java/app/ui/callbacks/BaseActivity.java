/*
 * Base activity that sends the screen position of each touch release to the tracker. On create it
 * sets white status and navigation bars with dark icons. Pages can restyle the status bar through
 * setStatusBar, which does nothing while statusBarLocked is set. It also owns a lazily created
 * loading dialog, which is dismissed and dropped in onDestroy.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.gyf.immersionbar.ImmersionBar;

import meta.uemapp.common.utils.LoadingDialog;
import meta.uemapp.tracker.Tracker;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{
  public Context context;

  public LoadingDialog loadingDialog;

  public boolean statusBarLocked=false;

  /**
   *  用于记录点击位置
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev)
  {
    //监听activity中的ACTION_UP动作,记录点击位置
    if (ev.getAction() == MotionEvent.ACTION_UP)
    {
      //记录ACTION_UP事件的位置，通知tracker记录

      Tracker.INSTANCE.setClickUpPosition(ev.getRawX(), ev.getRawY());
      // The log line only prints the same raw screen coordinates the tracker received.
      Log.i("tracker--dispatchTouchEvent", ev.getRawX() + "_" + ev.getRawY());
    }
    // The event is always passed on to super, so recording a position never consumes a touch.
    return super.dispatchTouchEvent(ev);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The context must be set before initStatusBar and before showLoadingDialog, which builds the
    // dialog with it.
    this.context = this;
    initStatusBar();
  }

  public void initStatusBar(){
    ImmersionBar.with(this)
      .statusBarColor(android.R.color.white)
      .navigationBarColor(android.R.color.white)
      .statusBarDarkFont(true)
      .navigationBarDarkIcon(true)
      .fitsSystemWindows(true)
      .init();
  }
  
  public int getStatusBarHeight(){
    // Reads the context field, so this returns a usable value only after onCreate has run.
    return ImmersionBar.getStatusBarHeight(this.context);
  }

  public void dismissLoadingDialog()
  {
    if (loadingDialog != null)
    {
      loadingDialog.dismiss();
    }
  }

  public void setStatusBarLocked(boolean statusBarLocked){
    this.statusBarLocked=statusBarLocked;
  }

  
  public void setStatusBar(boolean isTransparent,String color,boolean isDarkFont){
     // While the lock is set, every call returns before touching the bar, so a page can keep its
     // own styling.
     if(statusBarLocked){return;}
    Log.i("BaseActivity",isTransparent+"-----"+color+"---isDarkFont:"+isDarkFont);
    // fitsSystemWindows is the inverse of isTransparent, so content is laid out under a
    // transparent bar and below an opaque one.
    ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(isDarkFont)
        .fitsSystemWindows(!isTransparent);

    if(isTransparent){
       immersionBar.transparentStatusBar();
    }else {
      // Any exception thrown while applying the color string falls back to a white bar instead of
      // failing the call.
      try {
        immersionBar.statusBarColor(color);
      }catch (Exception e){
        immersionBar.statusBarColor(android.R.color.white);
      }
    }
      
      immersionBar.init();
  }
  
  public void showLoadingDialog()
  {
    if (loadingDialog == null)
    {
      // The dialog is created once and reused by later calls until onDestroy clears it.
      loadingDialog = new LoadingDialog(context);
    }
    loadingDialog.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    dismissLoadingDialog();
    // Dropping the reference means a later showLoadingDialog builds a new dialog instead of
    // reusing the dismissed one.
    loadingDialog = null;
  }
}
