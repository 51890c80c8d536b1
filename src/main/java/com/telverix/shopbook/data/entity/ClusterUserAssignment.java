/*
 * Maps the assignment of a customer to a cluster value within an organization. Customers are keyed
 * per organization, so the user link matches both user_id and the row's own org_id. Only user_id
 * is written from that link, while org_id comes from the organization link.
 */
package com.telverix.shopbook.data.entity;

import java.util.Date;
import javax.persistence.*;
import lombok.Getter;
import lombok.Setter;
import org.hibernate.annotations.JoinColumnOrFormula;
import org.hibernate.annotations.JoinColumnsOrFormulas;
import org.hibernate.annotations.JoinFormula;

@Entity
@Getter
@Setter
public class ClusterUserAssignment {
  @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int id;
  @ManyToOne @JoinColumn(name = "org_id") private Organization organization;
  @ManyToOne
  @JoinColumnsOrFormulas({
    @JoinColumnOrFormula(column = @JoinColumn(name = "user_id", referencedColumnName = "id")),
    @JoinColumnOrFormula(formula = @JoinFormula(value = "org_id", referencedColumnName = "org_id"))
  })
  private User user;
  @ManyToOne private Cluster cluster;
  @ManyToOne private ClusterValue clusterValue;
  private long addedBy;
  private Date addedOn, lastUpdated;
}
