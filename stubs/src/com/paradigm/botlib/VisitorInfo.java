/* Stand-in for the Paradigm bot kit's VisitorInfo: who is chatting with customer service. */
package com.paradigm.botlib;

public class VisitorInfo {
    public String phone;
}
