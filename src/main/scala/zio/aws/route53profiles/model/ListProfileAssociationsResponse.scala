/*
 * Read-only view of one page of profile associations. The Wrapper converts the page token and the
 * list once, at construction, and wrap is the only public way to build one.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.core.internal.optionalFromNullable
import zio.prelude.data.Optional
import zio.aws.route53profiles.model.primitives._
import scala.jdk.CollectionConverters._

object ListProfileAssociationsResponse {
  trait ReadOnly {
    def nextToken: Optional[NextToken]
    def profileAssociations: Optional[List[ProfileAssociation.ReadOnly]]
  }

  final private class Wrapper(impl: sdk.ListProfileAssociationsResponse) extends ReadOnly {
    override val nextToken: Optional[NextToken] = optionalFromNullable(impl.nextToken()).map(value => NextToken(value))
    /**
     * A null list gives Absent and an empty one gives Present(Nil). Each element goes through
     * ProfileAssociation.wrap, and the SDK's order is kept.
     */
    override val profileAssociations: Optional[List[ProfileAssociation.ReadOnly]] =
      optionalFromNullable(impl.profileAssociations())
        .map(value => value.asScala.map(item => ProfileAssociation.wrap(item)).toList)
  }

  def wrap(impl: sdk.ListProfileAssociationsResponse): ReadOnly = new Wrapper(impl)
}
