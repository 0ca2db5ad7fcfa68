/*
 * When speech reading finishes, calls the page's JavaScript finishReadNews() through its WebView,
 * provided the page still holds one.
 */
package com.solmelio.gansu.core.base;

import com.iflytek.cloud.SpeechError;
import com.solmelio.gansu.common.util.AudioStateHolder;

    class ReadCompletionListener extends AudioStateHolder.SpeechCallback {
        final WebJsBridge page;

        ReadCompletionListener(WebJsBridge page) {
            super();
            this.page = page;
        }


        @Override
        public void onCompleted(SpeechError error) {
            super.onCompleted(error);
            // The null check skips the call when the page no longer holds a WebView.
            if(page.webView!=null){
                page.webView.loadUrl("javascript:finishReadNews()");
            }
        }
    }
