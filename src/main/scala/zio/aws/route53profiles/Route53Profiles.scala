/*
 * Exposes the Route 53 Profiles operations of the AWS SDK async client as ZIO effects and streams,
 * built on the zio-aws core helpers. The trait lists the operations. The companion builds the SDK
 * client from an AwsConfig inside a Scope, wraps it in a private implementation, and adds
 * accessors that fetch the service from the ZIO environment. Each implementation method follows
 * one path: the Scala request becomes its SDK form through buildAwsValue, and it is passed with an
 * operation name and the matching client method to a helper from AwsServiceBase. The SDK result is
 * then wrapped into its ReadOnly view, and the stored environment is provided so the caller needs
 * none. The three list operations each come in two forms: an item stream built from paging
 * functions, and a Paginated variant that returns one raw response.
 */
package zio.aws.route53profiles

import zio._
import zio.aws.core.aspects.{AwsCallAspect, AspectSupport}

import software.amazon.awssdk.services.route53profiles.{Route53ProfilesAsyncClient, Route53ProfilesAsyncClientBuilder}
import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model._
import zio.stream.ZStream
import zio.aws.core.httpclient.ServiceHttpCapabilities
import zio.aws.core.config.AwsConfig
import software.amazon.awssdk.core.client.config.SdkAdvancedAsyncClientOption
import software.amazon.awssdk.core.client.config.ClientAsyncConfiguration
import zio.aws.core.AwsServiceBase
import zio.aws.core.AwsError
import scala.jdk.CollectionConverters._

/**
 * Each operation takes a Scala request model and returns an effect or stream that fails with
 * AwsError and needs no environment. Extending AspectSupport lets callers attach an AwsCallAspect,
 * which the implementation handles by rebuilding itself through withAspect.
 */
trait Route53Profiles extends AspectSupport[Route53Profiles] {
  /**
   * The underlying SDK client, which every implementation method calls into. withAspect hands the
   * same instance to each new copy, so all copies share it, and its lifetime is tied to the Scope
   * used in scoped.
   */
  val api: Route53ProfilesAsyncClient

  def updateProfileResourceAssociation(
    request: UpdateProfileResourceAssociationRequest
  ): IO[AwsError, UpdateProfileResourceAssociationResponse.ReadOnly]

  /**
   * Emits ProfileAssociation items one at a time rather than whole responses. To see a response
   * together with its next token, use listProfileAssociationsPaginated instead.
   */
  def listProfileAssociations(
    request: ListProfileAssociationsRequest
  ): ZStream[Any, AwsError, ProfileAssociation.ReadOnly]

  /**
   * Makes a single call with the request exactly as given, nextToken included, and returns that
   * one response. To continue, the caller must copy the returned token into a new request.
   */
  def listProfileAssociationsPaginated(
    request: ListProfileAssociationsRequest
  ): IO[AwsError, ListProfileAssociationsResponse.ReadOnly]

  def associateProfile(
    request: AssociateProfileRequest
  ): IO[AwsError, AssociateProfileResponse.ReadOnly]

  def listProfileResourceAssociations(
    request: ListProfileResourceAssociationsRequest
  ): ZStream[Any, AwsError, ProfileResourceAssociation.ReadOnly]

  def listProfileResourceAssociationsPaginated(
    request: ListProfileResourceAssociationsRequest
  ): IO[AwsError, ListProfileResourceAssociationsResponse.ReadOnly]

  def getProfileAssociation(
    request: GetProfileAssociationRequest
  ): IO[AwsError, GetProfileAssociationResponse.ReadOnly]

  def deleteProfile(
    request: DeleteProfileRequest
  ): IO[AwsError, DeleteProfileResponse.ReadOnly]

  def associateResourceToProfile(
    request: AssociateResourceToProfileRequest
  ): IO[AwsError, AssociateResourceToProfileResponse.ReadOnly]

  def untagResource(
    request: UntagResourceRequest
  ): IO[AwsError, UntagResourceResponse.ReadOnly]

  def getProfile(
    request: GetProfileRequest
  ): IO[AwsError, GetProfileResponse.ReadOnly]

  /**
   * Streams ProfileSummary items. The Paginated variant below returns the response instead.
   */
  def listProfiles(
    request: ListProfilesRequest
  ): ZStream[Any, AwsError, ProfileSummary.ReadOnly]

  def listProfilesPaginated(
    request: ListProfilesRequest
  ): IO[AwsError, ListProfilesResponse.ReadOnly]

  def listTagsForResource(
    request: ListTagsForResourceRequest
  ): IO[AwsError, ListTagsForResourceResponse.ReadOnly]

  def tagResource(
    request: TagResourceRequest
  ): IO[AwsError, TagResourceResponse.ReadOnly]

  def createProfile(
    request: CreateProfileRequest
  ): IO[AwsError, CreateProfileResponse.ReadOnly]

  def disassociateProfile(
    request: DisassociateProfileRequest
  ): IO[AwsError, DisassociateProfileResponse.ReadOnly]

  def getProfileResourceAssociation(
    request: GetProfileResourceAssociationRequest
  ): IO[AwsError, GetProfileResourceAssociationResponse.ReadOnly]

  def disassociateResourceFromProfile(
    request: DisassociateResourceFromProfileRequest
  ): IO[AwsError, DisassociateResourceFromProfileResponse.ReadOnly]

}

/**
 * Holds the ways to build the service (a layer or a scoped effect) and the accessor methods that
 * delegate to the service found in the environment.
 */
object Route53Profiles {
  /**
   * Default layer. The identity customization leaves the builder exactly as the AwsConfig steps
   * left it.
   */
  val live: ZLayer[AwsConfig, Throwable, Route53Profiles] = customized(identity)

  def customized(
    customization: Route53ProfilesAsyncClientBuilder => Route53ProfilesAsyncClientBuilder
  ): ZLayer[AwsConfig, Throwable, Route53Profiles] =
    // Lifts the scoped effect into a layer, so the client is closed when the layer is released.
    // Any Throwable raised while building the client fails the layer.
    ZLayer.scoped(scoped(customization))

  def scoped(
    customization: Route53ProfilesAsyncClientBuilder => Route53ProfilesAsyncClientBuilder
  ): ZIO[AwsConfig with Scope, Throwable, Route53Profiles] =
    // Reads AwsConfig from the environment first, because each configuration step below is a
    // method on it.
    ZIO.service[AwsConfig].flatMap { awsConfig =>
      for {
        // Takes ZIO's current executor so that completions of the SDK's futures run on it; it is
        // passed to the SDK through FUTURE_COMPLETION_EXECUTOR below.
        executor <- ZIO.executor
        // This is a plain value binding, not an effect step. The builder only receives its async
        // configuration here and is refined by the AwsConfig steps that follow.
        builder = Route53ProfilesAsyncClient
          .builder()
          .asyncConfiguration(
            ClientAsyncConfiguration
              .builder()
              .advancedOption(
                SdkAdvancedAsyncClientOption.FUTURE_COMPLETION_EXECUTOR,
                executor.asJava
              )
              .build()
          )
        // Lets AwsConfig apply its common settings. The returned builder, not the original one, is
        // threaded into the next step.
        b0 <- awsConfig.configure[Route53ProfilesAsyncClient, Route53ProfilesAsyncClientBuilder](builder)
        // Lets AwsConfig choose the HTTP client, passing the ServiceHttpCapabilities value as
        // written.
        b1 <- awsConfig.configureHttpClient[Route53ProfilesAsyncClient, Route53ProfilesAsyncClientBuilder](
          b0,
          ServiceHttpCapabilities(false)
        )
        // The customization runs last, so anything it sets on the builder overrides the AwsConfig
        // settings. ZIO.attempt turns an exception from build into a Throwable failure, and
        // fromAutoCloseable closes the client when the Scope ends. The new service starts with the
        // identity aspect and an empty environment, so R is Any.
        client <- ZIO.fromAutoCloseable(ZIO.attempt(customization(b1).build()))
      } yield new Route53ProfilesImpl(client, AwsCallAspect.identity, ZEnvironment.empty)
    }

  /**
   * R is the environment that the current aspect needs, and r supplies it. Each method provides r,
   * so the public signatures stay free of R.
   */
  private class Route53ProfilesImpl[R](
    override val api: Route53ProfilesAsyncClient,
    override val aspect: AwsCallAspect[R],
    r: ZEnvironment[R]
  ) extends Route53Profiles
      with AwsServiceBase[R] {
    override val serviceName: String = "Route53Profiles"
    /**
     * Returns a new instance over the same api client with the new aspect and its environment. The
     * old instance is left unchanged, so several decorated copies can share one client.
     */
    override def withAspect[R1](
      newAspect: AwsCallAspect[R1],
      r: ZEnvironment[R1]
    ): Route53ProfilesImpl[R1] =
      new Route53ProfilesImpl(api, newAspect, r)

    /**
     * This is the pattern for every single-call method. buildAwsValue makes the SDK request,
     * asyncRequestResponse receives the operation name and the client method, the SDK response is
     * wrapped into its ReadOnly view, and provideEnvironment(r) removes the aspect's requirement.
     */
    override def updateProfileResourceAssociation(
      request: UpdateProfileResourceAssociationRequest
    ): IO[AwsError, UpdateProfileResourceAssociationResponse.ReadOnly] =
      asyncRequestResponse[
        sdk.UpdateProfileResourceAssociationRequest,
        sdk.UpdateProfileResourceAssociationResponse
      ](
        "updateProfileResourceAssociation",
        api.updateProfileResourceAssociation
      )(request.buildAwsValue()).map(UpdateProfileResourceAssociationResponse.wrap).provideEnvironment(r)

    def listProfileAssociations(
      request: ListProfileAssociationsRequest
    ): ZStream[Any, AwsError, ProfileAssociation.ReadOnly] =
      // Three functions go to the paging helper. The first copies the request through toBuilder
      // and sets nextToken, leaving the caller's request untouched. The second wraps the
      // response's token in Option, so a null token becomes None. The third turns the response's
      // Java list into a Chunk in list order. Example: a response with token t and two
      // associations yields those two items, and the first function would build the next request
      // as the original with nextToken t.
      asyncSimplePaginatedRequest[
        sdk.ListProfileAssociationsRequest,
        sdk.ListProfileAssociationsResponse,
        sdk.ProfileAssociation
      ](
        "listProfileAssociations",
        api.listProfileAssociations,
        (awsRequest, token) => awsRequest.toBuilder().nextToken(token).build(),
        response => Option(response.nextToken()),
        response => zio.Chunk.fromIterable(response.profileAssociations().asScala)
      )(request.buildAwsValue()).map(ProfileAssociation.wrap).provideEnvironment(r)

    def listProfileAssociationsPaginated(
      request: ListProfileAssociationsRequest
    ): IO[AwsError, ListProfileAssociationsResponse.ReadOnly] =
      // Passes the same operation name and client method as the stream form, but through
      // asyncRequestResponse, so only one response is fetched.
      asyncRequestResponse[sdk.ListProfileAssociationsRequest, sdk.ListProfileAssociationsResponse](
        "listProfileAssociations",
        api.listProfileAssociations
      )(request.buildAwsValue()).map(ListProfileAssociationsResponse.wrap).provideEnvironment(r)

    def associateProfile(
      request: AssociateProfileRequest
    ): IO[AwsError, AssociateProfileResponse.ReadOnly] = asyncRequestResponse[
      sdk.AssociateProfileRequest,
      sdk.AssociateProfileResponse
    ]("associateProfile", api.associateProfile)(request.buildAwsValue())
      .map(AssociateProfileResponse.wrap)
      .provideEnvironment(r)

    def listProfileResourceAssociations(
      request: ListProfileResourceAssociationsRequest
    ): ZStream[Any, AwsError, ProfileResourceAssociation.ReadOnly] =
      // Same paging setup as listProfileAssociations, except that items are read from
      // profileResourceAssociations.
      asyncSimplePaginatedRequest[
        sdk.ListProfileResourceAssociationsRequest,
        sdk.ListProfileResourceAssociationsResponse,
        sdk.ProfileResourceAssociation
      ](
        "listProfileResourceAssociations",
        api.listProfileResourceAssociations,
        (awsRequest, token) => awsRequest.toBuilder().nextToken(token).build(),
        response => Option(response.nextToken()),
        response => zio.Chunk.fromIterable(response.profileResourceAssociations().asScala)
      )(request.buildAwsValue()).map(ProfileResourceAssociation.wrap).provideEnvironment(r)

    def listProfileResourceAssociationsPaginated(
      request: ListProfileResourceAssociationsRequest
    ): IO[AwsError, ListProfileResourceAssociationsResponse.ReadOnly] =
      // Single-call counterpart of the stream above; the caller handles the token.
      asyncRequestResponse[
        sdk.ListProfileResourceAssociationsRequest,
        sdk.ListProfileResourceAssociationsResponse
      ]("listProfileResourceAssociations", api.listProfileResourceAssociations)(
        request.buildAwsValue()
      ).map(ListProfileResourceAssociationsResponse.wrap).provideEnvironment(r)

    def getProfileAssociation(
      request: GetProfileAssociationRequest
    ): IO[AwsError, GetProfileAssociationResponse.ReadOnly] =
      asyncRequestResponse[sdk.GetProfileAssociationRequest, sdk.GetProfileAssociationResponse](
        "getProfileAssociation",
        api.getProfileAssociation
      )(request.buildAwsValue()).map(GetProfileAssociationResponse.wrap).provideEnvironment(r)

    def deleteProfile(
      request: DeleteProfileRequest
    ): IO[AwsError, DeleteProfileResponse.ReadOnly] =
      // Single call. As with every method here, the SDK response is not returned raw but wrapped
      // into DeleteProfileResponse.ReadOnly.
      asyncRequestResponse[sdk.DeleteProfileRequest, sdk.DeleteProfileResponse]("deleteProfile", api.deleteProfile)(
        request.buildAwsValue()
      ).map(DeleteProfileResponse.wrap).provideEnvironment(r)

    def associateResourceToProfile(
      request: AssociateResourceToProfileRequest
    ): IO[AwsError, AssociateResourceToProfileResponse.ReadOnly] =
      asyncRequestResponse[
        sdk.AssociateResourceToProfileRequest,
        sdk.AssociateResourceToProfileResponse
      ]("associateResourceToProfile", api.associateResourceToProfile)(
        request.buildAwsValue()
      ).map(AssociateResourceToProfileResponse.wrap).provideEnvironment(r)

    def untagResource(
      request: UntagResourceRequest
    ): IO[AwsError, UntagResourceResponse.ReadOnly] =
      asyncRequestResponse[sdk.UntagResourceRequest, sdk.UntagResourceResponse]("untagResource", api.untagResource)(
        request.buildAwsValue()
      ).map(UntagResourceResponse.wrap).provideEnvironment(r)

    def getProfile(request: GetProfileRequest): IO[AwsError, GetProfileResponse.ReadOnly] =
      asyncRequestResponse[sdk.GetProfileRequest, sdk.GetProfileResponse]("getProfile", api.getProfile)(
        request.buildAwsValue()
      ).map(GetProfileResponse.wrap).provideEnvironment(r)

    def listProfiles(request: ListProfilesRequest): ZStream[Any, AwsError, ProfileSummary.ReadOnly] =
      // Same paging setup, except that items are read from profileSummaries.
      asyncSimplePaginatedRequest[sdk.ListProfilesRequest, sdk.ListProfilesResponse, sdk.ProfileSummary](
        "listProfiles",
        api.listProfiles,
        (awsRequest, token) => awsRequest.toBuilder().nextToken(token).build(),
        response => Option(response.nextToken()),
        response => zio.Chunk.fromIterable(response.profileSummaries().asScala)
      )(request.buildAwsValue()).map(ProfileSummary.wrap).provideEnvironment(r)

    def listProfilesPaginated(
      request: ListProfilesRequest
    ): IO[AwsError, ListProfilesResponse.ReadOnly] =
      // Shares the listProfiles operation name with the stream form but returns one response.
      asyncRequestResponse[sdk.ListProfilesRequest, sdk.ListProfilesResponse]("listProfiles", api.listProfiles)(
        request.buildAwsValue()
      ).map(ListProfilesResponse.wrap).provideEnvironment(r)

    def listTagsForResource(
      request: ListTagsForResourceRequest
    ): IO[AwsError, ListTagsForResourceResponse.ReadOnly] =
      // Not paged: a single request-response call, even though its name starts with list.
      asyncRequestResponse[sdk.ListTagsForResourceRequest, sdk.ListTagsForResourceResponse](
        "listTagsForResource",
        api.listTagsForResource
      )(request.buildAwsValue()).map(ListTagsForResourceResponse.wrap).provideEnvironment(r)

    def tagResource(
      request: TagResourceRequest
    ): IO[AwsError, TagResourceResponse.ReadOnly] =
      asyncRequestResponse[sdk.TagResourceRequest, sdk.TagResourceResponse]("tagResource", api.tagResource)(
        request.buildAwsValue()
      ).map(TagResourceResponse.wrap).provideEnvironment(r)

    def createProfile(
      request: CreateProfileRequest
    ): IO[AwsError, CreateProfileResponse.ReadOnly] =
      asyncRequestResponse[sdk.CreateProfileRequest, sdk.CreateProfileResponse]("createProfile", api.createProfile)(
        request.buildAwsValue()
      ).map(CreateProfileResponse.wrap).provideEnvironment(r)

    def disassociateProfile(
      request: DisassociateProfileRequest
    ): IO[AwsError, DisassociateProfileResponse.ReadOnly] =
      asyncRequestResponse[sdk.DisassociateProfileRequest, sdk.DisassociateProfileResponse](
        "disassociateProfile",
        api.disassociateProfile
      )(request.buildAwsValue()).map(DisassociateProfileResponse.wrap).provideEnvironment(r)

    def getProfileResourceAssociation(
      request: GetProfileResourceAssociationRequest
    ): IO[AwsError, GetProfileResourceAssociationResponse.ReadOnly] =
      asyncRequestResponse[
        sdk.GetProfileResourceAssociationRequest,
        sdk.GetProfileResourceAssociationResponse
      ]("getProfileResourceAssociation", api.getProfileResourceAssociation)(
        request.buildAwsValue()
      ).map(GetProfileResourceAssociationResponse.wrap).provideEnvironment(r)

    def disassociateResourceFromProfile(
      request: DisassociateResourceFromProfileRequest
    ): IO[AwsError, DisassociateResourceFromProfileResponse.ReadOnly] =
      asyncRequestResponse[
        sdk.DisassociateResourceFromProfileRequest,
        sdk.DisassociateResourceFromProfileResponse
      ]("disassociateResourceFromProfile", api.disassociateResourceFromProfile)(
        request.buildAwsValue()
      ).map(DisassociateResourceFromProfileResponse.wrap).provideEnvironment(r)
  }

  /**
   * Accessors: each one looks up Route53Profiles with serviceWithZIO and delegates, so callers can
   * write Route53Profiles.x(request) and supply the layer later. The only requirement left is
   * Route53Profiles.
   */
  def updateProfileResourceAssociation(
    request: UpdateProfileResourceAssociationRequest
  ): ZIO[Route53Profiles, AwsError, UpdateProfileResourceAssociationResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.updateProfileResourceAssociation(request))

  def listProfileAssociations(
    request: ListProfileAssociationsRequest
  ): ZStream[Route53Profiles, AwsError, ProfileAssociation.ReadOnly] =
    // Stream accessors use ZStream.serviceWithStream, which looks up the service when the stream
    // runs and then emits that service's stream.
    ZStream.serviceWithStream[Route53Profiles](_.listProfileAssociations(request))

  def listProfileAssociationsPaginated(
    request: ListProfileAssociationsRequest
  ): ZIO[Route53Profiles, AwsError, ListProfileAssociationsResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.listProfileAssociationsPaginated(request))

  def associateProfile(
    request: AssociateProfileRequest
  ): ZIO[Route53Profiles, AwsError, AssociateProfileResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.associateProfile(request))

  def listProfileResourceAssociations(
    request: ListProfileResourceAssociationsRequest
  ): ZStream[Route53Profiles, AwsError, ProfileResourceAssociation.ReadOnly] =
    ZStream.serviceWithStream[Route53Profiles](_.listProfileResourceAssociations(request))

  def listProfileResourceAssociationsPaginated(
    request: ListProfileResourceAssociationsRequest
  ): ZIO[Route53Profiles, AwsError, ListProfileResourceAssociationsResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.listProfileResourceAssociationsPaginated(request))

  def getProfileAssociation(
    request: GetProfileAssociationRequest
  ): ZIO[Route53Profiles, AwsError, GetProfileAssociationResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.getProfileAssociation(request))

  def deleteProfile(
    request: DeleteProfileRequest
  ): ZIO[Route53Profiles, AwsError, DeleteProfileResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.deleteProfile(request))

  def associateResourceToProfile(
    request: AssociateResourceToProfileRequest
  ): ZIO[Route53Profiles, AwsError, AssociateResourceToProfileResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.associateResourceToProfile(request))

  def untagResource(
    request: UntagResourceRequest
  ): ZIO[Route53Profiles, AwsError, UntagResourceResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.untagResource(request))

  def getProfile(request: GetProfileRequest): ZIO[Route53Profiles, AwsError, GetProfileResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.getProfile(request))

  def listProfiles(request: ListProfilesRequest): ZStream[Route53Profiles, AwsError, ProfileSummary.ReadOnly] =
    // Stream accessor for listProfiles, the same as the other two stream accessors.
    ZStream.serviceWithStream[Route53Profiles](_.listProfiles(request))

  def listProfilesPaginated(
    request: ListProfilesRequest
  ): ZIO[Route53Profiles, AwsError, ListProfilesResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.listProfilesPaginated(request))

  def listTagsForResource(
    request: ListTagsForResourceRequest
  ): ZIO[Route53Profiles, AwsError, ListTagsForResourceResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.listTagsForResource(request))

  def tagResource(request: TagResourceRequest): ZIO[Route53Profiles, AwsError, TagResourceResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.tagResource(request))

  def createProfile(
    request: CreateProfileRequest
  ): ZIO[Route53Profiles, AwsError, CreateProfileResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.createProfile(request))

  def disassociateProfile(
    request: DisassociateProfileRequest
  ): ZIO[Route53Profiles, AwsError, DisassociateProfileResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.disassociateProfile(request))

  def getProfileResourceAssociation(
    request: GetProfileResourceAssociationRequest
  ): ZIO[Route53Profiles, AwsError, GetProfileResourceAssociationResponse.ReadOnly] =
    ZIO.serviceWithZIO[Route53Profiles](_.getProfileResourceAssociation(request))

  def disassociateResourceFromProfile(
    request: DisassociateResourceFromProfileRequest
  ): ZIO[Route53Profiles, AwsError, DisassociateResourceFromProfileResponse.ReadOnly] =
    // Delegates like the rest. Because the call goes through the instance in the environment, any
    // aspect attached to that instance applies.
    ZIO.serviceWithZIO[Route53Profiles](_.disassociateResourceFromProfile(request))

}
