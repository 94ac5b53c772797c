// Stand-in for the push service's permission change (see OneSignal).
package com.onesignal;

public class OSPermissionStateChanges {
}
