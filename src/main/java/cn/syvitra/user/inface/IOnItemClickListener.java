/*
 * Callback reporting a clicked item's string data and its position.
 */
package cn.syvitra.user.inface;

public interface IOnItemClickListener {
    void onClick(String data,int position);
}
