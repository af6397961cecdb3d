/*
 * Holds one untyped results value that callers read through getResults.
 */
package com.eldaria.management.common.okhttp;

public class ResultsEntity {
    private Object results;

    public Object getResults() {
        return results;
    }
}
