/* Stand-in for the CMB pay SDK's CMBConstants: the SDK's log tag. */
package cmbapi;

public class CMBConstants {
    public static final String TAG = "CMBApi";
}
