package android.os;

/* the framework parcelable that the app's interfaces pass; Debian's aidl has no framework.aidl */
parcelable Bundle;
