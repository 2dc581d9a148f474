/*
 * Shared constants: five generic intent extra keys, a request code of 10, and two keys named for a
 * post's title and content.
 */
package com.zenrolia.module.session;

public interface IntentKeys {
    String INTENT_DATA1 = "cm_intent_data1";

    String INTENT_DATA2 = "cm_intent_data2";

    String INTENT_DATA3 = "cm_intent_data3";

    String INTENT_DATA4 = "cm_intent_data4";

    String INTENT_DATA5 = "cm_intent_data5";

    int REQUEST_CODE = 10;

    String POST_TEMP_TITLE = "post_temp_title";

    String POST_TEMP_CONTENT = "post_temp_content";
}
