/*
 * Holds a required profile id plus optional paging and filter fields. buildAwsValue sets only the
 * Present ones on the SDK builder.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._
import zio.aws.core.BuilderHelper
import zio.prelude.data.Optional

final case class ListProfileResourceAssociationsRequest(
  profileId: ResourceId,
  maxResults: Optional[MaxResults] = Optional.Absent,
  nextToken: Optional[NextToken] = Optional.Absent,
  resourceType: Optional[String] = Optional.Absent
) {
  def buildAwsValue(): sdk.ListProfileResourceAssociationsRequest = {
    import ListProfileResourceAssociationsRequest.zioAwsBuilderHelper.BuilderOps
    // maxResults is ascribed to java.lang.Integer to fit the builder's boxed setter, and
    // resourceType is passed through as a plain String. For example, giving only profileId yields
    // a request with just that field.
    sdk.ListProfileResourceAssociationsRequest
      .builder()
      .profileId(ResourceId.unwrap(profileId))
      .optionallyWith(maxResults.map(value => MaxResults.unwrap(value): java.lang.Integer))(_.maxResults)
      .optionallyWith(nextToken.map(value => NextToken.unwrap(value)))(_.nextToken)
      .optionallyWith(resourceType)(_.resourceType)
      .build()
  }
}

object ListProfileResourceAssociationsRequest {
  private lazy val zioAwsBuilderHelper: BuilderHelper[sdk.ListProfileResourceAssociationsRequest] =
    BuilderHelper.apply
}
