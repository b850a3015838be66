/* Stand-in for the Paradigm bot kit's BotKitClient: holds the visitor that ChatActivity shows. No server. */
package com.paradigm.botkit;

import com.paradigm.botlib.VisitorInfo;

public class BotKitClient {

    private static final BotKitClient INSTANCE = new BotKitClient();

    private VisitorInfo mVisitor;

    private BotKitClient() {
    }

    public static BotKitClient getInstance() {
        return INSTANCE;
    }

    public void setVisitor(VisitorInfo visitor) {
        mVisitor = visitor;
    }

    /** Null until setVisitor is called. */
    public VisitorInfo getVisitor() {
        return mVisitor;
    }
}
