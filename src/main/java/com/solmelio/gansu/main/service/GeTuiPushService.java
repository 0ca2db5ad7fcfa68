package com.solmelio.gansu.main.service;

import com.igexin.sdk.PushService;

/**
 * The app's own push service class handed to PushManager.initialize; the push SDK runs in it.
 */
public class GeTuiPushService extends PushService {
}
