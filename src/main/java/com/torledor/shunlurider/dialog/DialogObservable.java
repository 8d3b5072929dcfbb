/*
 * Broadcasts a message string to registered observers. setChanged must come first, or
 * notifyObservers notifies no one.
 */
package com.torledor.shunlurider.dialog;

import java.util.Observable;

public class DialogObservable extends Observable {
    //数据发生变化的方法
    public void showDialog(String info){
        setChanged();
        notifyObservers(info);
    }
}
