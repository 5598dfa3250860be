/*
 * Receives the file paths of the photos chosen when the selection is confirmed.
 */
package com.mivivan.common.photo.callback;

import java.util.ArrayList;

public interface OnPhotoListChoiceCallBack {

    void onPhotoListChoiceCallBack(ArrayList<String> choicePaths);

}
