/*
 * Marker interface that adds no members to InsightsSelectionItem.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider;

import E3.InsightsSelectionItem;

public interface d_2 extends InsightsSelectionItem {}
