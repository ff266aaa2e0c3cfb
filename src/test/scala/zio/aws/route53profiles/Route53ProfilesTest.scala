package zio.aws.route53profiles

import com.sun.net.httpserver.HttpServer
import java.net.URI
import java.util.concurrent.CompletableFuture
import software.amazon.awssdk.auth.credentials.{AwsBasicCredentials, StaticCredentialsProvider}
import software.amazon.awssdk.regions.Region
import software.amazon.awssdk.services.route53profiles.model.ResourceNotFoundException
import software.amazon.awssdk.services.route53profiles.{model => sdk}
import standin.Route53ProfilesStandIn
import zio.{Chunk, Ref, ULayer, URLayer, ZEnvironment, ZIO, ZLayer}
import zio.aws.core.{AwsError, AwsServiceBase}
import zio.aws.core.aspects.AwsCallAspect
import zio.aws.core.config.AwsConfig
import zio.aws.route53profiles.model._
import zio.aws.route53profiles.model.primitives._
import zio.mock.UnexpectedCall
import zio.prelude.data.Optional
import zio.stream.ZStream
import zio.test._
import zio.test.junit.JUnitRunnableSpec

class Route53ProfilesTest extends JUnitRunnableSpec {
  /**
   * Port 0 lets the OS pick a free port. The server stops with no delay when the layer's scope
   * closes.
   */
  val standIn: ULayer[HttpServer] =
    ZLayer.scoped(
      ZIO.acquireRelease(ZIO.succeed(Route53ProfilesStandIn.start(0)))(server => ZIO.succeed(server.stop(0)))
    )

  /**
   * Static test credentials let the SDK sign requests without a real account. The region set here
   * ends up in the signed Authorization header.
   */
  def configFor(endpoint: String): AwsConfig = AwsConfig(
    region = Some(Region.EU_WEST_1),
    credentialsProvider = Some(StaticCredentialsProvider.create(AwsBasicCredentials.create("test", "test"))),
    endpointOverride = Some(URI.create(endpoint))
  )

  val config: URLayer[HttpServer, AwsConfig] =
    // The endpoint comes from the port the server actually bound, not from the 0 it was started
    // with.
    ZLayer.fromFunction((server: HttpServer) => configFor(s"http://localhost:${server.getAddress.getPort}"))

  def createProfile(name: String): ZIO[Route53Profiles, AwsError, ResourceId] =
    // Uses toOption.get, so a response without a profile or id makes the test throw rather than
    // fail with an AwsError.
    Route53Profiles.createProfile(CreateProfileRequest(Name(name))).map(_.profile.toOption.get.id.toOption.get)

  def pageOf(size: Int): Optional[MaxResults] = Optional.Present(MaxResults(size))

  val live = suite("through the live layer and the stand-in")(
    test("live, customized and scoped build a service that the accessors reach") {
      for {
        id       <- createProfile("layers")
        viaLive  <- Route53Profiles.getProfile(GetProfileRequest(id))
        server   <- ZIO.service[HttpServer]
        endpoint  = URI.create(s"http://localhost:${server.getAddress.getPort}")
        // AwsConfig names a port where nothing listens: only the customization reaches the stand-in.
        viaCustomized <- Route53Profiles
                           .getProfile(GetProfileRequest(id))
                           .provideLayer(
                             ZLayer.succeed(configFor("http://localhost:9")) >>>
                               Route53Profiles.customized(_.endpointOverride(endpoint))
                           )
        // scoped(identity) builds a client with no customization inside ZIO.scoped, so that client
        // is closed as soon as this one call is done.
        viaScoped <- ZIO.scoped(Route53Profiles.scoped(identity).flatMap(_.getProfile(GetProfileRequest(id))))
      } yield assertTrue(
        viaLive.profile.flatMap(_.name) == Optional.Present(Name("layers")),
        viaCustomized.profile.flatMap(_.id) == Optional.Present(id),
        viaScoped.profile.flatMap(_.id) == Optional.Present(id)
      )
    },
    test("profiles are created, read and deleted") {
      for {
        created <- Route53Profiles.createProfile(
                     CreateProfileRequest(Name("p"), tags = Optional.Present(List(Tag(TagKey("k"), TagValue("v")))))
                   )
        profile  = created.profile.toOption.get
        id       = profile.id.toOption.get
        read    <- Route53Profiles.getProfile(GetProfileRequest(id))
        tags    <- Route53Profiles.listTagsForResource(ListTagsForResourceRequest(profile.arn.toOption.get))
        deleted <- Route53Profiles.deleteProfile(DeleteProfileRequest(id))
        // either turns the expected not-found failure into a Left, so the for-comprehension goes
        // on to the assertions instead of failing the test.
        gone    <- Route53Profiles.getProfile(GetProfileRequest(id)).either
      } yield assertTrue(
        read.profile.flatMap(_.arn) == profile.arn,
        read.profile.flatMap(_.status) == Optional.Present(ProfileStatus.COMPLETE),
        read.profile.flatMap(_.shareStatus) == Optional.Present(ShareStatus.NOT_SHARED),
        read.profile.flatMap(_.ownerId).isDefined && read.profile.flatMap(_.creationTime).isDefined,
        tags.tags == Map(TagKey("k") -> TagValue("v")),
        deleted.profile.flatMap(_.status) == Optional.Present(ProfileStatus.DELETED),
        gone.isLeft
      )
    },
    test("listProfiles streams every page; listProfilesPaginated returns one page and its token") {
      for {
        ids   <- ZIO.foreach(1 to 5)(i => createProfile(s"p$i"))
        // Five profiles at two per page means the stream fetches pages of 2, 2 and 1 and joins
        // them into one chunk.
        all   <- Route53Profiles.listProfiles(ListProfilesRequest(maxResults = pageOf(2))).runCollect
        first <- Route53Profiles.listProfilesPaginated(ListProfilesRequest(maxResults = pageOf(2)))
        // Passing the first page's token as nextToken fetches the second page, so the expected ids
        // are the third and fourth created.
        next  <- Route53Profiles.listProfilesPaginated(ListProfilesRequest(pageOf(2), first.nextToken))
      } yield assertTrue(
        all.map(_.id.toOption.get) == Chunk.fromIterable(ids),
        first.profileSummaries.toOption.get.map(_.id.toOption.get) == ids.take(2).toList,
        next.profileSummaries.toOption.get.map(_.id.toOption.get) == ids.slice(2, 4).toList
      )
    },
    test("profile associations are made, read and undone, and listed by filter") {
      for {
        id      <- createProfile("p")
        other   <- createProfile("other")
        // Three associations over two profiles let the profile filter and the resource filter give
        // visibly different results.
        made    <- Route53Profiles.associateProfile(AssociateProfileRequest(Name("a"), id, ResourceId("vpc-1")))
        _       <- Route53Profiles.associateProfile(AssociateProfileRequest(Name("b"), other, ResourceId("vpc-2")))
        _       <- Route53Profiles.associateProfile(AssociateProfileRequest(Name("c"), id, ResourceId("vpc-3")))
        assocId  = made.profileAssociation.toOption.get.id.toOption.get
        read    <- Route53Profiles.getProfileAssociation(GetProfileAssociationRequest(assocId))
        listed <- Route53Profiles
                    .listProfileAssociations(ListProfileAssociationsRequest(pageOf(1), profileId = Optional.Present(id)))
                    .runCollect
        page <- Route53Profiles.listProfileAssociationsPaginated(
                  ListProfileAssociationsRequest(resourceId = Optional.Present(ResourceId("vpc-2")))
                )
        // Disassociation is keyed by profile and resource, not by association id. The response
        // still carries the association's id, which is checked below.
        undone  <- Route53Profiles.disassociateProfile(DisassociateProfileRequest(id, ResourceId("vpc-1")))
        gone    <- Route53Profiles.getProfileAssociation(GetProfileAssociationRequest(assocId)).either
      } yield assertTrue(
        read.profileAssociation.flatMap(_.resourceId) == Optional.Present(ResourceId("vpc-1")),
        read.profileAssociation.flatMap(_.profileId) == Optional.Present(id),
        listed.map(_.resourceId.toOption.get) == Chunk(ResourceId("vpc-1"), ResourceId("vpc-3")),
        page.profileAssociations.toOption.get.map(_.name.toOption.get) == List(Name("b")),
        page.nextToken == Optional.Absent,
        undone.profileAssociation.flatMap(_.id) == Optional.Present(assocId),
        gone.isLeft
      )
    },
    test("resource associations are made, read, updated, listed and undone") {
      val zone = Arn("arn:aws:route53:::hostedzone/Z1")
      for {
        id      <- createProfile("p")
        made    <- Route53Profiles.associateResourceToProfile(AssociateResourceToProfileRequest(Name("zone"), id, zone))
        _ <- Route53Profiles.associateResourceToProfile(
               AssociateResourceToProfileRequest(Name("rule"), id, Arn("arn:aws:route53resolver:eu-west-1:1:resolver-rule/r1"))
             )
        assocId  = made.profileResourceAssociation.toOption.get.id.toOption.get
        read    <- Route53Profiles.getProfileResourceAssociation(GetProfileResourceAssociationRequest(assocId))
        // The rename must show in later listings. The updated record keeps its place, so "renamed"
        // still lists before "rule".
        updated <- Route53Profiles.updateProfileResourceAssociation(
                     UpdateProfileResourceAssociationRequest(assocId, Optional.Present(Name("renamed")))
                   )
        listed <- Route53Profiles.listProfileResourceAssociations(ListProfileResourceAssociationsRequest(id, pageOf(1))).runCollect
        // One item per page out of two associations leaves a token for the second page.
        page   <- Route53Profiles.listProfileResourceAssociationsPaginated(ListProfileResourceAssociationsRequest(id, pageOf(1)))
        // Removing by ARN drops only the zone association, so the later full listing holds just
        // "rule".
        undone  <- Route53Profiles.disassociateResourceFromProfile(DisassociateResourceFromProfileRequest(id, zone))
        rest    <- Route53Profiles.listProfileResourceAssociations(ListProfileResourceAssociationsRequest(id)).runCollect
      } yield assertTrue(
        read.profileResourceAssociation.flatMap(_.resourceArn) == Optional.Present(zone),
        updated.profileResourceAssociation.flatMap(_.name) == Optional.Present(Name("renamed")),
        listed.map(_.name.toOption.get) == Chunk(Name("renamed"), Name("rule")),
        page.profileResourceAssociations.toOption.get.size == 1 && page.nextToken.isDefined,
        undone.profileResourceAssociation.flatMap(_.id) == Optional.Present(assocId),
        rest.map(_.name.toOption.get) == Chunk(Name("rule"))
      )
    },
    test("tags are added, listed and removed") {
      for {
        arn    <- Route53Profiles.createProfile(CreateProfileRequest(Name("p"))).map(_.profile.toOption.get.arn.toOption.get)
        _ <- Route53Profiles.tagResource(
               TagResourceRequest(arn, Map(TagKey("a") -> TagValue("1"), TagKey("b") -> TagValue("2")))
             )
        tagged <- Route53Profiles.listTagsForResource(ListTagsForResourceRequest(arn))
        // Only key "a" is removed, so "b" must survive with its value.
        _      <- Route53Profiles.untagResource(UntagResourceRequest(arn, List(TagKey("a"))))
        left   <- Route53Profiles.listTagsForResource(ListTagsForResourceRequest(arn))
      } yield assertTrue(tagged.tags.size == 2, left.tags == Map(TagKey("b") -> TagValue("2")))
    },
    test("an unknown id and an empty required id fail with AwsError") {
      for {
        // flip moves the error into the success channel so that its cause can be inspected.
        // "rp-none" was never created, so the service answers not-found, which the SDK raises as
        // ResourceNotFoundException.
        unknown <- Route53Profiles.getProfile(GetProfileRequest(ResourceId("rp-none"))).flip
        // Only asserts that some cause is attached, whichever step rejects the empty path id.
        empty   <- Route53Profiles.deleteProfile(DeleteProfileRequest(ResourceId(""))).flip
      } yield assertTrue(unknown.cause.exists(_.isInstanceOf[ResourceNotFoundException]), empty.cause.isDefined)
    },
    test("withAspect sees every call, one per page, and leaves the service it came from as it was") {
      for {
        calls   <- Ref.make(List.empty[String])
        // The aspect records "service.operation" before it runs the wrapped call, so the Ref holds
        // the calls in the order they were made.
        aspect   = new AwsCallAspect[Any] {
                     def apply[R1, A](call: ZIO[R1, AwsError, A], serviceName: String, operationName: String) =
                       calls.update(_ :+ s"$serviceName.$operationName") *> call
                   }
        plain   <- ZIO.service[Route53Profiles]
        // withAspect returns a new service with the aspect applied. plain itself is left as it
        // was.
        counted  = plain.withAspect(aspect, ZEnvironment.empty)
        _       <- ZIO.foreach(1 to 3)(i => counted.createProfile(CreateProfileRequest(Name(s"p$i"))))
        // Three profiles at two per page take two page requests, and each request passes through
        // the aspect. That gives two listProfiles entries.
        _       <- counted.listProfiles(ListProfilesRequest(maxResults = pageOf(2))).runDrain
        // This call goes through plain, so it must add nothing to the recorded list.
        _       <- plain.listProfiles(ListProfilesRequest()).runDrain
        seen    <- calls.get
      } yield assertTrue(
        seen == List.fill(3)("Route53Profiles.createProfile") ++ List.fill(2)("Route53Profiles.listProfiles")
      )
    }
  ).provide(Route53Profiles.live, config, standIn)

  val mocked = test("Route53ProfilesMock answers the expected calls in order and fails any other") {
    // The SDK objects are built by hand and wrapped, just as the client would wrap a real
    // response.
    val summary  = sdk.ProfileSummary.builder().id("rp-1").name("mocked").build()
    val response = sdk.GetProfileResponse.builder().profile(sdk.Profile.builder().id("rp-1").build()).build()
    val expectations =
      // ++ chains the expectations in order: the listing must come first, then one getProfile.
      Route53ProfilesMock.ListProfiles(ListProfilesRequest(), ZIO.succeed(ZStream(ProfileSummary.wrap(summary)))) ++
        Route53ProfilesMock.GetProfile(
          GetProfileRequest(ResourceId("rp-1")),
          ZIO.succeed(GetProfileResponse.wrap(response))
        )
    (for {
      listed     <- Route53Profiles.listProfiles(ListProfilesRequest()).runCollect
      read       <- Route53Profiles.getProfile(GetProfileRequest(ResourceId("rp-1")))
      // The expectations hold only one getProfile, so this repeat dies with UnexpectedCall. exit
      // captures that defect so it can be checked instead of failing the test.
      unexpected <- Route53Profiles.getProfile(GetProfileRequest(ResourceId("rp-1"))).exit
    } yield assertTrue(
      listed.map(_.name) == Chunk(Optional.Present(Name("mocked"))),
      read.profile.flatMap(_.id) == Optional.Present(ResourceId("rp-1")),
      unexpected.causeOption.flatMap(_.dieOption).exists(_.isInstanceOf[UnexpectedCall])
    )).provide(expectations.toLayer)
  }

  /**
   * A minimal AwsServiceBase whose calls complete at once without the network. It tests paging and
   * exception handling apart from any real service.
   */
  object Pages extends AwsServiceBase[Any] {
    val serviceName = "Pages"
    val aspect      = AwsCallAspect.identity
    /**
     * Each key is the token sent and each value is that page's items and next token. Trace: ""
     * gives no items and "1"; "1" gives 1, 2 and "2"; "2" gives 3 and no token, which ends the
     * stream.
     */
    val pages       = Map("" -> (Chunk.empty[Int], Some("1")), "1" -> (Chunk(1, 2), Some("2")), "2" -> (Chunk(3), None))
    def list = asyncSimplePaginatedRequest[String, (Chunk[Int], Option[String]), Int](
      "list", token => CompletableFuture.completedFuture(pages(token)), (_, token) => token, _._2, _._1
    )("")
    /**
     * The function throws before any future exists, instead of returning a failed one. The test
     * expects this to still surface as an AwsError whose cause is the thrown exception.
     */
    def throwing = asyncRequestResponse[String, String]("throwing", _ => throw new IllegalStateException("thrown"))("")
  }

  val base = test("a page with no items still pages on while a token comes back; a call that throws fails with AwsError") {
    for {
      // The first page is empty yet carries a token, so the stream must keep paging. The result 1,
      // 2, 3 shows that it does.
      items  <- Pages.list.runCollect
      thrown <- Pages.throwing.flip
    } yield assertTrue(items == Chunk(1, 2, 3), thrown.cause.exists(_.isInstanceOf[IllegalStateException]))
  }

  val models = suite("model")(
    test("a model round-trips through asReadOnly and asEditable, and a required read of an Absent field fails naming it") {
      // resourceId is left Absent on purpose, for the failing required read below.
      val association = ProfileAssociation(
        id = Optional.Present(ResourceId("a")),
        profileId = Optional.Present(ResourceId("p")),
        status = Optional.Present(ProfileStatus.UPDATING)
      )
      val request     = ListProfileAssociationsRequest(maxResults = Optional.Present(MaxResults(3)))
      for {
        // getResourceId demands the field. On Absent it fails, with a message that must name
        // resourceId.
        missing <- association.asReadOnly.getResourceId.flip
      } yield assertTrue(
        association.asReadOnly.asEditable == association,
        request.asReadOnly.asEditable == request,
        missing.message.contains("resourceId")
      )
    },
    test("ProfileStatus wraps and unwraps every SDK constant") {
      // Checks that wrapping and then unwrapping gives back each constant the SDK enum's values()
      // lists.
      assertTrue(sdk.ProfileStatus.values().forall(status => ProfileStatus.wrap(status).unwrap == status))
    }
  )

  def spec = suite("Route53Profiles")(live, mocked, base, models)
}
