/*
 * Carries a profile id and a resource id, neither of them optional. buildAwsValue unwraps both
 * onto the SDK builder.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._

final case class DisassociateProfileRequest(profileId: ResourceId, resourceId: ResourceId) {
  def buildAwsValue(): sdk.DisassociateProfileRequest =
    sdk.DisassociateProfileRequest
      .builder()
      .profileId(ResourceId.unwrap(profileId))
      .resourceId(ResourceId.unwrap(resourceId))
      .build()
}
