/*
 * Holds an optional page size and an optional page token, with no required field. buildAwsValue
 * sets each only when Present, so ListProfilesRequest() builds an empty SDK request.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._
import zio.aws.core.BuilderHelper
import zio.prelude.data.Optional

final case class ListProfilesRequest(
  maxResults: Optional[MaxResults] = Optional.Absent,
  nextToken: Optional[NextToken] = Optional.Absent
) {
  def buildAwsValue(): sdk.ListProfilesRequest = {
    import ListProfilesRequest.zioAwsBuilderHelper.BuilderOps
    // maxResults is ascribed to java.lang.Integer to fit the builder's boxed setter.
    sdk.ListProfilesRequest
      .builder()
      .optionallyWith(maxResults.map(value => MaxResults.unwrap(value): java.lang.Integer))(_.maxResults)
      .optionallyWith(nextToken.map(value => NextToken.unwrap(value)))(_.nextToken)
      .build()
  }
}

object ListProfilesRequest {
  private lazy val zioAwsBuilderHelper: BuilderHelper[sdk.ListProfilesRequest] = BuilderHelper.apply
}
