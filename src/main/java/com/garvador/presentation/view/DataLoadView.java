/*
 * A message view told when its data has finished loading.
 */
package com.garvador.presentation.view;

public interface DataLoadView  extends MessageView{

    void onDataLoaded();

}
