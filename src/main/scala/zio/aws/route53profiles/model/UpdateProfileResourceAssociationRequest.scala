/*
 * Holds the required association id plus an optional new name and optional resource properties.
 * buildAwsValue sets each optional field only when it is Present.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._
import zio.aws.core.BuilderHelper
import zio.prelude.data.Optional

final case class UpdateProfileResourceAssociationRequest(
  profileResourceAssociationId: ResourceId,
  name: Optional[Name] = Optional.Absent,
  resourceProperties: Optional[ResourceProperties] = Optional.Absent
) {
  def buildAwsValue(): sdk.UpdateProfileResourceAssociationRequest = {
    import UpdateProfileResourceAssociationRequest.zioAwsBuilderHelper.BuilderOps
    // For example, UpdateProfileResourceAssociationRequest(id, name = Name("n")) builds an SDK
    // request with the id and the name. resourceProperties is left unset rather than null or
    // empty.
    sdk.UpdateProfileResourceAssociationRequest
      .builder()
      .profileResourceAssociationId(ResourceId.unwrap(profileResourceAssociationId))
      .optionallyWith(name.map(value => Name.unwrap(value)))(_.name)
      .optionallyWith(resourceProperties.map(value => ResourceProperties.unwrap(value)))(_.resourceProperties)
      .build()
  }
}

object UpdateProfileResourceAssociationRequest {
  private lazy val zioAwsBuilderHelper: BuilderHelper[sdk.UpdateProfileResourceAssociationRequest] =
    BuilderHelper.apply
}
