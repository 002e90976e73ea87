/*
 * Turns an RxJava Observer into onSuccess and onFailure callbacks with start and finish hooks.
 * Subscribing runs the start hook, and each value, error or completion runs the finish hook, so a
 * stream that emits one value and then completes runs it twice. Errors become an integer code and
 * a message, with 1000 for unrecognised ones.
 */
package com.zensatro.chinatv.iptv.net;

import android.util.Log;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;

public abstract class ApiObserver<T> implements Observer<T> {

  @Override
  public void onSubscribe(Disposable disposable) {
    onStart();
  }

  @Override
  public void onNext(T t) {
    onFinish();
    // Exceptions thrown by onSuccess are caught here and reported through onFailure with code
    // 1000, so they never reach onError.
    try {
      onSuccess(t);
    } catch (Throwable e) {
      e.printStackTrace();
      onFailure(1000, "未知错误:" + Log.getStackTraceString(e));
    }
  }

  @Override
  public void onError(Throwable t) {
    onFinish();
    if (t instanceof LogicError) {
      onFailure(((LogicError) t).getCode(), ((LogicError) t).getInfo());
    } else if(t instanceof TGNetException){
      onFailure(((TGNetException) t).getCode(), ((TGNetException) t).getMessage());

    } else {
      onFailure(1000, "未知错误:" + Log.getStackTraceString(t));
    }
  }

  @Override
  public void onComplete() {
    onFinish();
  }

  protected void onStart() {
    onStartHook();
  }

  protected void onFinish() {
    onFinishHook();
  }

  protected void onStartHook() {

  }

  protected void onFinishHook() {

  }

  public abstract void onSuccess(T data) throws JSONException;

  public abstract void onFailure(int errCode, String msg);
}
