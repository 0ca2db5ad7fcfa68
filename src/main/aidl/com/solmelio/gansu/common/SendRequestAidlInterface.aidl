package com.solmelio.gansu.common;

import android.os.Bundle;

import com.solmelio.gansu.common.OnReplayAidlInterface;

interface SendRequestAidlInterface {
    void registerListener(OnReplayAidlInterface listener, String presenter);
    void sendRequest(in Bundle request);
    void unRegisterListener(OnReplayAidlInterface listener);
}
