/*
 * A ZIO Mock test double for the Route53Profiles service: each service operation gets a capability
 * object, and a layer builds a service instance that forwards every call to the mock Proxy. Tests
 * combine these capabilities into expectations, and zio-mock turns them into the Proxy that
 * compose needs. Effect-style operations return the proxied IO directly. Stream-style operations
 * run the proxied effect at once on a captured runtime and hand back the resulting ZStream. No
 * real AWS client is involved: each answer comes from the Proxy.
 */
package zio.aws.route53profiles

import software.amazon.awssdk.services.route53profiles.Route53ProfilesAsyncClient
import zio.{IO, URLayer, Unsafe, ZEnvironment, ZIO, ZLayer}
import zio.aws.route53profiles.model.AssociateProfileRequest
import zio.aws.route53profiles.model.AssociateProfileResponse
import zio.aws.route53profiles.model.AssociateResourceToProfileRequest
import zio.aws.route53profiles.model.AssociateResourceToProfileResponse
import zio.aws.route53profiles.model.CreateProfileRequest
import zio.aws.route53profiles.model.CreateProfileResponse
import zio.aws.route53profiles.model.DeleteProfileRequest
import zio.aws.route53profiles.model.DeleteProfileResponse
import zio.aws.route53profiles.model.DisassociateProfileRequest
import zio.aws.route53profiles.model.DisassociateProfileResponse
import zio.aws.route53profiles.model.DisassociateResourceFromProfileRequest
import zio.aws.route53profiles.model.DisassociateResourceFromProfileResponse
import zio.aws.route53profiles.model.GetProfileAssociationRequest
import zio.aws.route53profiles.model.GetProfileAssociationResponse
import zio.aws.route53profiles.model.GetProfileRequest
import zio.aws.route53profiles.model.GetProfileResourceAssociationRequest
import zio.aws.route53profiles.model.GetProfileResourceAssociationResponse
import zio.aws.route53profiles.model.GetProfileResponse
import zio.aws.route53profiles.model.ListProfileAssociationsRequest
import zio.aws.route53profiles.model.ListProfileAssociationsResponse
import zio.aws.route53profiles.model.ListProfileResourceAssociationsRequest
import zio.aws.route53profiles.model.ListProfileResourceAssociationsResponse
import zio.aws.route53profiles.model.ListProfilesRequest
import zio.aws.route53profiles.model.ListProfilesResponse
import zio.aws.route53profiles.model.ListTagsForResourceRequest
import zio.aws.route53profiles.model.ListTagsForResourceResponse
import zio.aws.route53profiles.model.ProfileAssociation
import zio.aws.route53profiles.model.ProfileResourceAssociation
import zio.aws.route53profiles.model.ProfileSummary
import zio.aws.route53profiles.model.TagResourceRequest
import zio.aws.route53profiles.model.TagResourceResponse
import zio.aws.route53profiles.model.UntagResourceRequest
import zio.aws.route53profiles.model.UntagResourceResponse
import zio.aws.route53profiles.model.UpdateProfileResourceAssociationRequest
import zio.aws.route53profiles.model.UpdateProfileResourceAssociationResponse
import zio.mock.{Mock, Proxy}
import zio.aws.core.AwsError
import zio.stream.ZStream

/**
 * Extending Mock ties the capability objects and the compose layer to the Route53Profiles service
 * type, so expectations written with them can only build a mocked Route53Profiles.
 */
object Route53ProfilesMock extends Mock[Route53Profiles] {

  /**
   * Each Effect capability carries the request type, the AwsError error channel and the ReadOnly
   * response type that an expectation for that call must use.
   */
  object UpdateProfileResourceAssociation    extends Effect[UpdateProfileResourceAssociationRequest, AwsError, UpdateProfileResourceAssociationResponse.ReadOnly]
  /**
   * Stream capabilities are typed by element rather than by response, so a test's expectation
   * supplies the items the returned ZStream emits, here ProfileAssociation.ReadOnly values.
   */
  object ListProfileAssociations             extends Stream[ListProfileAssociationsRequest, AwsError, ProfileAssociation.ReadOnly]
  /**
   * The Paginated variant takes the same request type as ListProfileAssociations but is a separate
   * capability whose result is one whole response. A test must expect the one matching the method
   * it calls, or the call is unexpected.
   */
  object ListProfileAssociationsPaginated    extends Effect[ListProfileAssociationsRequest, AwsError, ListProfileAssociationsResponse.ReadOnly]
  object AssociateProfile                    extends Effect[AssociateProfileRequest, AwsError, AssociateProfileResponse.ReadOnly]
  object ListProfileResourceAssociations     extends Stream[ListProfileResourceAssociationsRequest, AwsError, ProfileResourceAssociation.ReadOnly]
  object ListProfileResourceAssociationsPaginated extends Effect[ListProfileResourceAssociationsRequest, AwsError, ListProfileResourceAssociationsResponse.ReadOnly]
  object GetProfileAssociation               extends Effect[GetProfileAssociationRequest, AwsError, GetProfileAssociationResponse.ReadOnly]
  object DeleteProfile                       extends Effect[DeleteProfileRequest, AwsError, DeleteProfileResponse.ReadOnly]
  object AssociateResourceToProfile          extends Effect[AssociateResourceToProfileRequest, AwsError, AssociateResourceToProfileResponse.ReadOnly]
  object UntagResource                       extends Effect[UntagResourceRequest, AwsError, UntagResourceResponse.ReadOnly]
  object GetProfile                          extends Effect[GetProfileRequest, AwsError, GetProfileResponse.ReadOnly]
  object ListProfiles                        extends Stream[ListProfilesRequest, AwsError, ProfileSummary.ReadOnly]
  object ListProfilesPaginated               extends Effect[ListProfilesRequest, AwsError, ListProfilesResponse.ReadOnly]
  object ListTagsForResource                 extends Effect[ListTagsForResourceRequest, AwsError, ListTagsForResourceResponse.ReadOnly]
  object TagResource                         extends Effect[TagResourceRequest, AwsError, TagResourceResponse.ReadOnly]
  object CreateProfile                       extends Effect[CreateProfileRequest, AwsError, CreateProfileResponse.ReadOnly]
  object DisassociateProfile                 extends Effect[DisassociateProfileRequest, AwsError, DisassociateProfileResponse.ReadOnly]
  object GetProfileResourceAssociation       extends Effect[GetProfileResourceAssociationRequest, AwsError, GetProfileResourceAssociationResponse.ReadOnly]
  object DisassociateResourceFromProfile     extends Effect[DisassociateResourceFromProfileRequest, AwsError, DisassociateResourceFromProfileResponse.ReadOnly]

  /**
   * The layer needs only a Proxy in its environment and yields the mocked service, so tests
   * provide it from an Expectation rather than wiring it by hand.
   */
  val compose: URLayer[Proxy, Route53Profiles] = ZLayer {
    ZIO.service[Proxy].flatMap { proxy =>
      // withRuntime captures a runtime holding the Proxy. The stream methods need it because they
      // return a ZStream synchronously and cannot stay inside ZIO.
      withRuntime[Proxy, Route53Profiles] { rts =>
        ZIO.succeed {
          new Route53Profiles {
            // Every method below answers through proxy, so the api field is never used by this
            // instance.
            val api: Route53ProfilesAsyncClient = null
            // The aspect and its environment are ignored and the same instance is returned. Calls
            // after withAspect therefore still reach the proxy and count against the same
            // expectations.
            def withAspect[R](
              newAspect: zio.aws.core.aspects.AwsCallAspect[R],
              r: ZEnvironment[R]
            ): zio.aws.route53profiles.Route53Profiles = this
            // proxy checks the call against the current expectation and returns its scripted
            // result. The request value is what an assertion on the expectation is matched
            // against.
            def updateProfileResourceAssociation(
              request: UpdateProfileResourceAssociationRequest
            ): IO[AwsError, UpdateProfileResourceAssociationResponse.ReadOnly] = proxy(UpdateProfileResourceAssociation, request)
            // the stream is obtained by running the proxied effect synchronously
            def listProfileAssociations(request: ListProfileAssociationsRequest): ZStream[Any, AwsError, ProfileAssociation.ReadOnly] =
              Unsafe.unsafe { implicit u =>
                // getOrThrowFiberFailure turns a failed run into a thrown FiberFailure. An
                // unexpected or failing call then throws from this method itself, when it is
                // called, instead of surfacing later as an error inside the stream.
                rts.unsafe.run(proxy(ListProfileAssociations, request)).getOrThrowFiberFailure()
              }
            // proxy returns the single scripted ListProfileAssociationsResponse. No pages are
            // fetched or joined here.
            def listProfileAssociationsPaginated(
              request: ListProfileAssociationsRequest
            ): IO[AwsError, ListProfileAssociationsResponse.ReadOnly] = proxy(ListProfileAssociationsPaginated, request)
            def associateProfile(request: AssociateProfileRequest): IO[AwsError, AssociateProfileResponse.ReadOnly] =
              proxy(AssociateProfile, request)
            // This stream method works the same way as listProfileAssociations: the proxy effect
            // runs at call time, so the expectation is used up before the returned stream is run.
            def listProfileResourceAssociations(request: ListProfileResourceAssociationsRequest): ZStream[Any, AwsError, ProfileResourceAssociation.ReadOnly] =
              Unsafe.unsafe { implicit u =>
                rts.unsafe.run(proxy(ListProfileResourceAssociations, request)).getOrThrowFiberFailure()
              }
            // The result is the single response set in the expectation for
            // ListProfileResourceAssociationsPaginated, not elements gathered from
            // ListProfileResourceAssociations.
            def listProfileResourceAssociationsPaginated(
              request: ListProfileResourceAssociationsRequest
            ): IO[AwsError, ListProfileResourceAssociationsResponse.ReadOnly] =
              proxy(ListProfileResourceAssociationsPaginated, request)
            def getProfileAssociation(request: GetProfileAssociationRequest): IO[AwsError, GetProfileAssociationResponse.ReadOnly] =
              proxy(GetProfileAssociation, request)
            // Like the other effect methods, nothing happens until the returned IO is run. Only
            // then does the proxy check this call against the expectations.
            def deleteProfile(request: DeleteProfileRequest): IO[AwsError, DeleteProfileResponse.ReadOnly] = proxy(DeleteProfile, request)
            def associateResourceToProfile(
              request: AssociateResourceToProfileRequest
            ): IO[AwsError, AssociateResourceToProfileResponse.ReadOnly] = proxy(AssociateResourceToProfile, request)
            def untagResource(request: UntagResourceRequest): IO[AwsError, UntagResourceResponse.ReadOnly] = proxy(UntagResource, request)
            def getProfile(request: GetProfileRequest): IO[AwsError, GetProfileResponse.ReadOnly] = proxy(GetProfile, request)
            // The proxy effect runs on rts when listProfiles is called, not when the stream is
            // pulled. Building the stream without running it still counts as a call to
            // ListProfiles.
            def listProfiles(request: ListProfilesRequest): ZStream[Any, AwsError, ProfileSummary.ReadOnly] =
              Unsafe.unsafe { implicit u =>
                rts.unsafe.run(proxy(ListProfiles, request)).getOrThrowFiberFailure()
              }
            // This method is separate from listProfiles, so a test scripting ListProfiles gives no
            // answer here.
            def listProfilesPaginated(request: ListProfilesRequest): IO[AwsError, ListProfilesResponse.ReadOnly] =
              proxy(ListProfilesPaginated, request)
            def listTagsForResource(request: ListTagsForResourceRequest): IO[AwsError, ListTagsForResourceResponse.ReadOnly] =
              proxy(ListTagsForResource, request)
            // tagResource and untagResource are mocked independently. No tag state is kept, so
            // listTagsForResource returns only what its own expectation scripts.
            def tagResource(request: TagResourceRequest): IO[AwsError, TagResourceResponse.ReadOnly] = proxy(TagResource, request)
            def createProfile(request: CreateProfileRequest): IO[AwsError, CreateProfileResponse.ReadOnly] = proxy(CreateProfile, request)
            def disassociateProfile(request: DisassociateProfileRequest): IO[AwsError, DisassociateProfileResponse.ReadOnly] =
              proxy(DisassociateProfile, request)
            def getProfileResourceAssociation(
              request: GetProfileResourceAssociationRequest
            ): IO[AwsError, GetProfileResourceAssociationResponse.ReadOnly] = proxy(GetProfileResourceAssociation, request)
            // Like every effect method here, this one has no logic of its own. Its error, if
            // scripted, comes back in the IO's AwsError channel.
            def disassociateResourceFromProfile(
              request: DisassociateResourceFromProfileRequest
            ): IO[AwsError, DisassociateResourceFromProfileResponse.ReadOnly] =
              // DisassociateResourceFromProfile is the last capability forwarded. Adding an
              // operation to Route53Profiles needs a matching capability object above and a
              // forwarding method here.
              proxy(DisassociateResourceFromProfile, request)
          }
        }
      }
    }
  }
}
