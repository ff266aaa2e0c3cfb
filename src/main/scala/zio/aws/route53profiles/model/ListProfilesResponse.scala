/*
 * Converts a paged list-profiles result between an immutable Scala case class and the AWS SDK Java
 * response. buildAwsValue builds the SDK object and sets only the fields that are present.
 * asReadOnly and wrap give a ReadOnly view with each field as an Optional, plus getters that fail
 * with AwsError when a field is absent. asEditable copies a view back into the case class.
 */
package zio.aws.route53profiles.model

import zio.IO
import zio.aws.core.AwsError
import zio.prelude.data.Optional

import scala.jdk.CollectionConverters._

final case class ListProfilesResponse(
  nextToken: Optional[primitives.NextToken] = Optional.Absent,
  profileSummaries: Optional[Iterable[ProfileSummary]] = Optional.Absent
) {
  /**
   * Each summary is converted with its own buildAwsValue and handed to the builder as a Java
   * collection; absent fields leave the builder untouched.
   */
  def buildAwsValue(): software.amazon.awssdk.services.route53profiles.model.ListProfilesResponse = {
    import ListProfilesResponse.zioAwsBuilderHelper.BuilderOps
    software.amazon.awssdk.services.route53profiles.model.ListProfilesResponse
      .builder()
      .optionallyWith(nextToken.map(value => primitives.NextToken.unwrap(value)))(_.nextToken)
      .optionallyWith(
        profileSummaries.map(value => value.map(item => item.buildAwsValue()).asJavaCollection)
      )(_.profileSummaries)
      .build()
  }
  /**
   * Goes through buildAwsValue and wrap, so the view reads the converted SDK object rather than
   * this case class.
   */
  def asReadOnly: ListProfilesResponse.ReadOnly = ListProfilesResponse.wrap(buildAwsValue())
}
object ListProfilesResponse {
  private lazy val zioAwsBuilderHelper
    : zio.aws.core.BuilderHelper[software.amazon.awssdk.services.route53profiles.model.ListProfilesResponse] =
    zio.aws.core.BuilderHelper.apply
  trait ReadOnly {
    def asEditable: ListProfilesResponse =
      ListProfilesResponse(
        nextToken,
        profileSummaries.map(value => value.map(item => item.asEditable))
      )
    def nextToken: Optional[primitives.NextToken]
    def profileSummaries: Optional[List[ProfileSummary.ReadOnly]]
    /**
     * Fails with an AwsError naming "nextToken" when the token is Absent, instead of returning an
     * Optional.
     */
    def getNextToken: IO[zio.aws.core.AwsError, primitives.NextToken] =
      AwsError.unwrapOptionField("nextToken", nextToken)
    def getProfileSummaries: IO[zio.aws.core.AwsError, List[ProfileSummary.ReadOnly]] =
      AwsError.unwrapOptionField("profileSummaries", profileSummaries)
  }
  final private class Wrapper(impl: software.amazon.awssdk.services.route53profiles.model.ListProfilesResponse)
      extends zio.aws.route53profiles.model.ListProfilesResponse.ReadOnly {
    /**
     * Vals run once when the wrapper is built, and a null from the SDK becomes Absent.
     */
    override val nextToken: Optional[primitives.NextToken] =
      zio.aws.core.internal.optionalFromNullable(impl.nextToken()).map(value => primitives.NextToken(value))
    override val profileSummaries: Optional[List[ProfileSummary.ReadOnly]] =
      zio.aws.core.internal
        .optionalFromNullable(impl.profileSummaries())
        .map(value => value.asScala.map(item => ProfileSummary.wrap(item)).toList)
  }
  def wrap(
    impl: software.amazon.awssdk.services.route53profiles.model.ListProfilesResponse
  ): ReadOnly = new Wrapper(impl)
}
