/*
 * Groups a list of DisStayModel gender and rate entries under a single time string; the list is
 * stored and returned by reference, not copied, and is null until set.
 */
package com.belriria.retail.model.bean.store;

import java.util.List;

public class DisStayParModel {
    private List<DisStayModel> rates;
    private String time;

    public List<DisStayModel> getRates() {
        return rates;
    }

    public String getTime() {
        return time;
    }

    public void setRates(List<DisStayModel> rates) {
        this.rates = rates;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
