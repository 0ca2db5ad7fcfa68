package com.solmelio.gansu.common;

import android.os.Bundle;

interface OnReplayAidlInterface {
    void handleReplay(int responseType, in Bundle bundle);
}
