package com.belvirex.FruitSlots;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import org.json.JSONObject;

class UpdateDialogListener implements UmengUpdateListener {
    final FruitSlots game;

    UpdateDialogListener(FruitSlots gameInstance) {
        game = gameInstance;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse response) {
        // Only status 0 changes the log text and shows the dialog; every other status does
        // nothing.
        if (updateStatus == 0)
        {
            try
            {
                // The update log is expected to be JSON text; if it isn't, the catch below puts
                // the fixed message in the device's language in its place.
                JSONObject logJson = new JSONObject(response.updateLog);
                // Language code 2 chooses the Chinese entry; any other code tries English first,
                // then Default.
                boolean isCN = LDJniHelper.getCurrentLanguage() == 2;



                String logText = null;

                if (isCN)
                {
                    if (logJson.has("Chinese"))
                        logText = logJson.getString("Chinese");
                }
                else
                {
                    if(logJson.has("English"))
                        logText = logJson.getString("English");
                    else if(logJson.has("Default"))
                        logText = logJson.getString("Default");
                }
                // With no matching key, the fixed message in the device's language is used.
                if(logText == null)
                    logText = isCN ? "检测到版本更新，点击更新按钮更新游戏。" : "New version found, please update to latest version.";
                // Overwrites the response's log so the dialog shows only the text chosen here.
                response.updateLog = logText;
            } catch (Exception e) {
                boolean isCN = LDJniHelper.getCurrentLanguage() == 2;
                response.updateLog = isCN ? "检测到版本更新，点击更新按钮更新游戏。" : "New version found, please update to latest version.";
            }

            // Runs on both the parse-success path and the catch path whenever the status is 0.
            UmengUpdateAgent.showUpdateDialog(FruitSlots.getContext(), response);
        }
    }
}
