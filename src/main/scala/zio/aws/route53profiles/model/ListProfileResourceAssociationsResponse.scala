/*
 * Read-only view of one page of resource associations. The Wrapper converts the page token and the
 * list once, at construction, and wrap is the only public way to build one.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.core.internal.optionalFromNullable
import zio.prelude.data.Optional
import zio.aws.route53profiles.model.primitives._
import scala.jdk.CollectionConverters._

object ListProfileResourceAssociationsResponse {
  trait ReadOnly {
    def nextToken: Optional[NextToken]
    def profileResourceAssociations: Optional[List[ProfileResourceAssociation.ReadOnly]]
  }

  final private class Wrapper(impl: sdk.ListProfileResourceAssociationsResponse) extends ReadOnly {
    override val nextToken: Optional[NextToken] = optionalFromNullable(impl.nextToken()).map(value => NextToken(value))
    /**
     * A null list gives Absent and an empty one gives Present(Nil). Each element goes through
     * ProfileResourceAssociation.wrap, and the SDK's order is kept.
     */
    override val profileResourceAssociations: Optional[List[ProfileResourceAssociation.ReadOnly]] =
      optionalFromNullable(impl.profileResourceAssociations())
        .map(value => value.asScala.map(item => ProfileResourceAssociation.wrap(item)).toList)
  }

  def wrap(impl: sdk.ListProfileResourceAssociationsResponse): ReadOnly = new Wrapper(impl)
}
