// Stand-in for the Unity engine: logs what the game would receive.
package com.unity3d.player;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		android.util.Log.i("Unity", gameObject + " " + method + " " + message);
	}
}
