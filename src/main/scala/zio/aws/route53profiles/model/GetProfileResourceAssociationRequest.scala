/*
 * Carries one profile resource association id, with no optional fields, and buildAwsValue unwraps
 * it into the SDK request.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._

final case class GetProfileResourceAssociationRequest(profileResourceAssociationId: ResourceId) {
  def buildAwsValue(): sdk.GetProfileResourceAssociationRequest =
    sdk.GetProfileResourceAssociationRequest
      .builder()
      .profileResourceAssociationId(ResourceId.unwrap(profileResourceAssociationId))
      .build()
}
