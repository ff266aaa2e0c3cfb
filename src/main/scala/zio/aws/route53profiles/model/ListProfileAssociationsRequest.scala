/*
 * Converts a request for listing profile associations between an immutable Scala case class and
 * the AWS SDK's Java request object. The case class holds four optional fields, all defaulting to
 * Absent. buildAwsValue copies each present field into the SDK builder. wrap goes the other way,
 * reading each SDK getter that may return null into an Optional. ReadOnly is the common view both
 * directions produce.
 */
package zio.aws.route53profiles.model

import zio.aws.core.internal.optionalFromNullable

object ListProfileAssociationsRequest {
  /**
   * Lazily built helper whose BuilderOps supplies the optionallyWith step that buildAwsValue
   * imports.
   */
  private lazy val zioAwsBuilderHelper: zio.aws.core.BuilderHelper[
    software.amazon.awssdk.services.route53profiles.model.ListProfileAssociationsRequest
  ] = zio.aws.core.BuilderHelper.apply

  trait ReadOnly {
    /**
     * Rebuilds a plain case class from the four accessors, so the result of wrap can be turned
     * back into an editable value.
     */
    def asEditable: ListProfileAssociationsRequest = ListProfileAssociationsRequest(
      maxResults = maxResults,
      nextToken = nextToken,
      profileId = profileId,
      resourceId = resourceId
    )

    def maxResults: zio.prelude.data.Optional[primitives.MaxResults]

    def nextToken: zio.prelude.data.Optional[primitives.NextToken]

    def profileId: zio.prelude.data.Optional[primitives.ResourceId]

    def resourceId: zio.prelude.data.Optional[primitives.ResourceId]

    /**
     * Fails with an AwsError naming the field when it is Absent, otherwise succeeds with the
     * value; for example, a request built with only profileId fails getMaxResults for
     * "maxResults".
     */
    def getMaxResults: zio.ZIO[Any, zio.aws.core.AwsError, primitives.MaxResults] =
      zio.aws.core.AwsError.unwrapOptionField("maxResults", maxResults)

    def getNextToken: zio.ZIO[Any, zio.aws.core.AwsError, primitives.NextToken] =
      zio.aws.core.AwsError.unwrapOptionField("nextToken", nextToken)

    def getProfileId: zio.ZIO[Any, zio.aws.core.AwsError, primitives.ResourceId] =
      zio.aws.core.AwsError.unwrapOptionField("profileId", profileId)

    def getResourceId: zio.ZIO[Any, zio.aws.core.AwsError, primitives.ResourceId] =
      zio.aws.core.AwsError.unwrapOptionField("resourceId", resourceId)
  }

  private final class Wrapper(
    impl: software.amazon.awssdk.services.route53profiles.model.ListProfileAssociationsRequest
  ) extends ListProfileAssociationsRequest.ReadOnly {
    /**
     * Declared as vals, so each SDK getter is read once when the Wrapper is built, and a null from
     * the SDK becomes Absent.
     */
    override val maxResults: zio.prelude.data.Optional[primitives.MaxResults] =
      optionalFromNullable(impl.maxResults()).map(value => primitives.MaxResults.wrap(value))

    override val nextToken: zio.prelude.data.Optional[primitives.NextToken] =
      optionalFromNullable(impl.nextToken()).map(value => primitives.NextToken.wrap(value))

    override val profileId: zio.prelude.data.Optional[primitives.ResourceId] =
      optionalFromNullable(impl.profileId()).map(value => primitives.ResourceId.wrap(value))

    override val resourceId: zio.prelude.data.Optional[primitives.ResourceId] =
      optionalFromNullable(impl.resourceId()).map(value => primitives.ResourceId.wrap(value))
  }

  def wrap(
    impl: software.amazon.awssdk.services.route53profiles.model.ListProfileAssociationsRequest
  ): ListProfileAssociationsRequest.ReadOnly = new Wrapper(impl)
}

final case class ListProfileAssociationsRequest(
  maxResults: zio.prelude.data.Optional[primitives.MaxResults] = zio.prelude.data.Optional.Absent,
  nextToken: zio.prelude.data.Optional[primitives.NextToken] = zio.prelude.data.Optional.Absent,
  profileId: zio.prelude.data.Optional[primitives.ResourceId] = zio.prelude.data.Optional.Absent,
  resourceId: zio.prelude.data.Optional[primitives.ResourceId] = zio.prelude.data.Optional.Absent
) {
  def buildAwsValue(): software.amazon.awssdk.services.route53profiles.model.ListProfileAssociationsRequest = {
    import ListProfileAssociationsRequest.zioAwsBuilderHelper.BuilderOps
    // Absent fields skip their setter and stay unset in the SDK object; maxResults is widened to
    // java.lang.Integer because that is the type the SDK setter takes.
    software.amazon.awssdk.services.route53profiles.model.ListProfileAssociationsRequest
      .builder()
      .optionallyWith(maxResults.map(value => primitives.MaxResults.unwrap(value): java.lang.Integer))(_.maxResults(_))
      .optionallyWith(nextToken.map(value => primitives.NextToken.unwrap(value)))(_.nextToken(_))
      .optionallyWith(profileId.map(value => primitives.ResourceId.unwrap(value)))(_.profileId(_))
      .optionallyWith(resourceId.map(value => primitives.ResourceId.unwrap(value)))(_.resourceId(_))
      .build()
  }

  /**
   * Goes through the SDK object rather than wrapping this instance directly, so the view matches
   * what wrap would give for the built request.
   */
  def asReadOnly: ListProfileAssociationsRequest.ReadOnly = ListProfileAssociationsRequest.wrap(buildAwsValue())
}
