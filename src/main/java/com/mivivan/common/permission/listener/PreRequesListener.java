/*
 * Hook that takes a request code and answers with a boolean.
 */
package com.mivivan.common.permission.listener;

public interface PreRequesListener {
    boolean onPreRequest(int requestCode);
}
