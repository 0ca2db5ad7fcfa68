// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: called with the picker's custom layout so the caller can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
