/*
 * A message view showing a total, or a balance from income and total.
 */
package com.garvador.presentation.view;

public interface TotalView extends MessageView {

    void showTotal(double total);


    void showBalance(double income,double total);
}
