/*
 * Carries one profile association id, with no optional fields, and buildAwsValue unwraps it into
 * the SDK request.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._

final case class GetProfileAssociationRequest(profileAssociationId: ResourceId) {
  def buildAwsValue(): sdk.GetProfileAssociationRequest =
    sdk.GetProfileAssociationRequest.builder().profileAssociationId(ResourceId.unwrap(profileAssociationId)).build()
}
