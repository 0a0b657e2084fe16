/*
 * Connects a Unity game to the DangBei payment screen. Unity passes a JSON string to
 * onReceiveUnityMessage, and EventID 1 routes it to Buy. Buy stores the item's type and item ID in
 * fields, then launches the payment activity with request code 0. When that activity returns
 * RESULT_OK with extra "back" equal to 1, onActivityResult builds a JSON from the stored fields,
 * and sendUnityMessage sends it to PlatformPlugin.Callback in Unity.
 */
package com.Brivatro.BigFish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
	/**
	 * Buy sets these fields and onActivityResult reads them, so they hold only the latest
	 * purchase.
	 */
	private String shopType ="";
	private String shopId = "";
	private String shopItemID = "";
	Activity activity;
	private String platformId ;
	private String packageName ;
	private String trade_no;
	private String payResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=this;
	}

	public void onReceiveUnityMessage(String message) {
		if (message == null || message.isEmpty()) {
			Log.e("UnityMessage", "消息为空");
			return;
		}
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(message);
			if (!jsonObj.has("EventID")) {
				Log.e("UnityMessage", "事件名为空");
				return;
			}
			int eventID = jsonObj.getInt("EventID");

			// Only EventID 1 does anything; every other ID is ignored without a log entry.
			switch (eventID) {
				case 1:
					Buy(jsonObj);
					break;
				default:
					break;
			}

		} catch (JSONException e) {
			Log.e("UnityMessage", "json格式有误"+e.getMessage());
		}
	}


	/**
	 * 当贝支付
	 */
	private void Buy(JSONObject obj) {
		String price = "";
		String shopName = "";
		// If a key is missing, reading stops there: later fields keep their previous values, and
		// the payment screen still opens.
		try {
			shopId = obj.getString("ShopID");
			price = obj.getString("ShopPrice");
			shopName =obj.getString("ShopName");
			shopType =obj.getString("ShopType");
			shopItemID = obj.getString("ShopItemID");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		Intent intent = new Intent();
		intent.setClass(activity, DangBeiPayActivity.class);
		intent.putExtra("PID", shopItemID);
		intent.putExtra("Pname", shopName);
		intent.putExtra("Pprice", price);
		intent.putExtra("Pdesc", shopName);
		intent.putExtra("Pchannel", "dangbei");
		startActivityForResult(intent, 0);
	}



	/**
	 * 发送Message给Unity
	 * @param json
	 */
	public void sendUnityMessage(int eventID,JSONObject json)
	{
		String param = "";
		try {
			// If this fails, param stays empty and the empty string is still sent to Unity.
			json.put("EventID",eventID);
			param = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UnityPlayer.UnitySendMessage("PlatformPlugin", "Callback", param);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode==0 && resultCode==RESULT_OK) {
			int back = data.getExtras().getInt("back");
			// Any other "back" value sends nothing back to Unity.
			if (back==1) {
				try {
					JSONObject json = new JSONObject();
					json.put("ShopType",shopType);
					json.put("ShopItemID",shopItemID);
					sendUnityMessage(1,json);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}




}
