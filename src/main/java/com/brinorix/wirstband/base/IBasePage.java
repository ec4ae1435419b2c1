package com.brinorix.wirstband.base;

/**
 * Contract a page implements so callers can show or hide loading and display a message.
 */
public interface IBasePage {
    void showLoadingDialog();
    void hideLoadingDialog();
    void showMessage(String message);
}
