/*
 * Source change callbacks carrying a flag, a source id with a flag, or an int counter.
 */
package com.Melbevo.news.interfaces.events;

public interface SourceChange {
    void onDataChanged(boolean flag);
    void onChangedSource(int sourceId,boolean flag);
    void checkCounterMoreThanOne();
    void checkSourceMain(int counter);
}
