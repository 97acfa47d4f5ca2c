/*
 * Groups static helpers that build Android ad services requests, namely a ReportImpressionRequest
 * and a GetTopicsRequest builder.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.topics.GetTopicsRequest;

public abstract class RequestFactory {
    // Does nothing.
    public static void noOp() {
    }

    public static ReportImpressionRequest createReportImpressionRequest(long adSelectionId, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }

    /**
     * Returns a new builder on each call, so each caller can configure its own builder
     * independently.
     */
    public static GetTopicsRequest.Builder createGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
